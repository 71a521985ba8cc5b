package com.sellaren.psb.bean;

import java.util.List;

/**
 * The rider's quick replies in their order, and whether they are switched on (1 on, 2 off).
 */
public class ShortMessageBean {
    private int open_replay;
    private List<Replaylist> replaylist;

    public int getOpen_replay() {
        return open_replay;
    }

    public List<Replaylist> getReplaylist() {
        return replaylist;
    }

    public static class Replaylist {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
