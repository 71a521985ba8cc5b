package com.guanghe.master.main.fragment;

import android.os.Bundle;

import com.sellaren.psb.task.taskmain.fragment.FragmentTask;

/**
 * Order list tab of the service provider (usertype "2"): the rider's order list for one state.
 */
public class MasterFragmentTask extends FragmentTask {

    public static MasterFragmentTask newInstance(String state) {
        MasterFragmentTask fragment = new MasterFragmentTask();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }
}
