package com.guanghe.base.bean;

import java.util.List;

/**
 * A dialog the server asks for ("windowinfo"): logotype 1 shows the alarm icon, others the tick.
 */
public class DialogBean {
    private int logotype;
    private String maintitle;
    private String subtitle;
    private String content;
    private List<Buttonarr> buttonarr;

    public int getLogotype() {
        return logotype;
    }

    public String getMaintitle() {
        return maintitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public List<Buttonarr> getButtonarr() {
        return buttonarr;
    }

    /** A button; dotype 1 repeats the operation confirmed. */
    public static class Buttonarr {
        private String name;
        private int dotype;

        public String getName() {
            return name;
        }

        public int getDotype() {
            return dotype;
        }
    }
}
