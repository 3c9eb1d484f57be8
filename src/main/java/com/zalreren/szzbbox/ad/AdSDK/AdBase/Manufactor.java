/*
 * Holds two SDK setting strings built through the nested Builder; AdUtil.init reads only the
 * Pangolin value and passes it to TTAdManagerHolder.init.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdBase;

public class Manufactor {
    private String Kwai;
    private String Pangolin;

    /**
     * Copies both values from the builder once, so later builder calls do not change this object,
     * while the setters here still can.
     */
    public Manufactor(Builder builder) {
        this.Kwai = builder.Kwai;
        this.Pangolin = builder.Pangolin;
    }

    public String getKwai() {
        return Kwai;
    }

    public void setKwai(String kwai) {
        Kwai = kwai;
    }

    public String getPangolin() {
        return Pangolin;
    }

    public void setPangolin(String pangolin) {
        Pangolin = pangolin;
    }


    public static class Builder {
        private String Kwai;
        private String Pangolin;

        public Builder setKwai(String kwai) {
            this.Kwai = kwai;
            return this;
        }

        public Builder setPangolin(String pangolin) {
            this.Pangolin = pangolin;
            return this;
        }

        public Manufactor build() {
            return new Manufactor(this);
        }
    }


}
