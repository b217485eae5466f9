/*
 * Holds a three-level tree of regions, each node carrying a code, name, numeric level, parent code
 * and selection flag. AddressModel nodes hold ChildrenDTO nodes, which hold ChildrenDTO2 nodes,
 * whose own children list is untyped, so the typed tree stops at the third level. Nothing here
 * links regionParentCode to the enclosing node's regionCode or checks regionLevel against the
 * depth. The nesting is carried only by the children lists.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class AddressModel {

    private String regionCode;
    private String regionName;
    /**
     * Defaults to 0 until set, and the class puts no range on it.
     */
    private int regionLevel;
    private String regionParentCode;
    /**
     * Plain flag with no link to the children: setting it on a node changes no child's flag, and
     * the getter never derives it from them.
     */
    private boolean isSelect;
    /**
     * Null until setChildren is called or a deserializer fills it, so callers should check before
     * iterating. An empty list and null are different states here.
     */
    private List<ChildrenDTO> children;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionParentCode() {
        return regionParentCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getChildren.
     */
    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionParentCode(String regionParentCode) {
        this.regionParentCode = regionParentCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Second-level node with the same fields as its parent type; its children are typed as
     * ChildrenDTO2.
     */
    public static class ChildrenDTO {

        private String regionCode;
        private String regionName;
        private int regionLevel;
        private String regionParentCode;
        private boolean isSelect;
        private List<ChildrenDTO2> children;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public int getRegionLevel() {
            return regionLevel;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRegionParentCode() {
            return regionParentCode;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionLevel(int regionLevel) {
            this.regionLevel = regionLevel;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRegionParentCode(String regionParentCode) {
            this.regionParentCode = regionParentCode;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Third-level node with the same fields again, but its children list has a wildcard
         * element type.
         */
        public static class ChildrenDTO2 {

            private String regionCode;
            private String regionName;
            private int regionLevel;
            private String regionParentCode;
            private boolean isSelect;
            /**
             * Elements have no known type, so any reader must check and cast each one.
             */
            private List<?> children;

            public List<?> getChildren() {
                return children;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public int getRegionLevel() {
                return regionLevel;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getRegionParentCode() {
                return regionParentCode;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionLevel(int regionLevel) {
                this.regionLevel = regionLevel;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setRegionParentCode(String regionParentCode) {
                this.regionParentCode = regionParentCode;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
