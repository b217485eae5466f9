/*
 * Carries labelled numeric series: xdata is a list of String labels, and each YdataDTO pairs a
 * name with a list of Double values that may hold nulls. The lists are stored and returned by
 * reference, and nothing checks that each series has as many values as there are labels.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTransactionAnalysisModel {

    private List<String> xdata;
    private List<YdataDTO> ydata;

    public List<String> getXdata() {
        return xdata;
    }

    public List<YdataDTO> getYdata() {
        return ydata;
    }

    public void setXdata(List<String> xdata) {
        this.xdata = xdata;
    }

    public void setYdata(List<YdataDTO> ydata) {
        this.ydata = ydata;
    }

    public static class YdataDTO {
        private List<Double> data;
        private String name;

        public List<Double> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
