/*
 * Models a two-level area tree: each JsonBean is a top-level area holding CityBean children, and
 * each CityBean holds a plain list of county names as strings. Both levels carry a select flag
 * next to the decoded names.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

/**
 * @desc: 地址数据
 */
public class JsonBean {

    /**
     * areaName : 北京市
     * cities : [{"areaName":"北京市","counties":["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"]}]
     */

    private String areaName;
    /**
     * getCities hands out this same list reference, so a caller that adds or removes entries
     * changes this object; the field stays null until it is set or decoded.
     */
    private List<CityBean> cities;
    /**
     * select is not among the sample keys, so when the data lacks it the flag stays false until
     * setSelect marks the entry.
     */
    private boolean select;

    public String getAreaName() {
        return areaName;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class CityBean {
        /**
         * areaName : 北京市
         * counties : ["东城区","西城区","朝阳区","丰台区","石景山区","海淀区","门头沟区","房山区","通州区","顺义区","昌平区","大兴区","怀柔区","平谷区","密云区","延庆区"]
         */

        private String areaName;
        private List<String> counties;
        private boolean select;

        public String getAreaName() {
            return areaName;
        }

        public List<String> getCounties() {
            return counties;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCounties(List<String> counties) {
            this.counties = counties;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
