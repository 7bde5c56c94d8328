package com.dallevex.nimo.repository.payments.bean;

public class DonateInfoBean {
    private Donate donate;

    public Donate getDonate() {
        return donate;
    }

    /**
     * The anchor's donation page and the icon that opens it.
     */
    public static class Donate {
        private String donateLink;
        private String donateIcon;

        public String getDonateLink() {
            return donateLink;
        }

        public String getDonateIcon() {
            return donateIcon;
        }
    }
}
