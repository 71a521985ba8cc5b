package com.guanghe.staff.main.fragment;

import android.os.Bundle;

import com.sellaren.psb.task.taskmain.fragment.FragmentTask;

/**
 * Order list tab of the technician (usertype "3"): the rider's order list for one state.
 */
public class StaffFragmentTask extends FragmentTask {

    public static StaffFragmentTask newInstance(String state) {
        StaffFragmentTask fragment = new StaffFragmentTask();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }
}
