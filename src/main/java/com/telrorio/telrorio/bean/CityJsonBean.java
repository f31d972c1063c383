package com.telrorio.telrorio.bean;

import java.util.List;

/**
 * One province of the bundled province/city JSON, with its cities in children. label is the name
 * and value the id as a string. check is a UI selection flag only; it is not part of the JSON and
 * starts false.
 */
public class CityJsonBean {

    private String label;
    private String value;
    private List<ChildrenDTO> children;
    private boolean check;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * One city of a province; same keys as the province without children.
     */
    public static class ChildrenDTO {

        private String label;
        private String value;
        private boolean check;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
