/*
 * Gson fills this from the course list reply by field name, one CourseListBean per entry with
 * courseid and coursename; a reply without courseList leaves it null.
 */
package com.dalvitor.app.data;

import java.util.List;

public class PSlistBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean {
        private int courseid;
        private String coursename;

        public int getCourseid() {
            return courseid;
        }

        public String getCoursename() {
            return coursename;
        }
    }
}
