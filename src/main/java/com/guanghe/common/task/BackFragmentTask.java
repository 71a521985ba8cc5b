package com.guanghe.common.task;

import android.os.Bundle;

import com.sellaren.psb.task.taskmain.fragment.FragmentTask;

/**
 * The rework (返修) tab of usertypes "2" and "3": the order list for state "5", orders sent back,
 * which ord_repair counts.
 */
public class BackFragmentTask extends FragmentTask {

    public static BackFragmentTask newInstance() {
        BackFragmentTask fragment = new BackFragmentTask();
        Bundle args = new Bundle();
        args.putString("state", "5");
        fragment.setArguments(args);
        return fragment;
    }
}
