package com.guanghe.base.bean;

import java.util.List;

/**
 * The parts of a Google Directions answer that are read: the status, and of each route its legs'
 * distance text and its overview polyline.
 */
public class GoogleRouteBean {
    private String status;
    private List<Routes> routes;

    public String getStatus() {
        return status;
    }

    public List<Routes> getRoutes() {
        return routes;
    }

    public static class Routes {
        private List<Legs> legs;
        private Overview_polyline overview_polyline;

        public List<Legs> getLegs() {
            return legs;
        }

        public Overview_polyline getOverview_polyline() {
            return overview_polyline;
        }
    }

    public static class Legs {
        private Distance distance;

        public Distance getDistance() {
            return distance;
        }
    }

    public static class Distance {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Overview_polyline {
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
