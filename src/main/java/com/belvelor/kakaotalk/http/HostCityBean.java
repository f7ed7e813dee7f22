/*
 * Holds the location lookup result for one host, filled from a JSON object by
 * BeanUtils.resolveHostBean, which sets a missing key to an empty string rather than null.
 */
package com.belvelor.kakaotalk.http;

public class HostCityBean {
    private String status;
    private String country;
    private String countryCode;
    /**
     * Short region code such as "GD", while regionName holds the full name such as "广东省".
     */
    private String region;
    private String regionName;
    private String city;
    /**
     * The host or address the lookup was made for, such as "example.com".
     */
    private String query;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
