/*
 * Tests BeanUtils parsing and HostUtils.getCity. resolveHostBean reads one JSON object into a
 * HostCityBean, and resolveHostList reads a JSON array into HostBeans. Bad input gives null from
 * resolveHostBean and an empty list from resolveHostList, so callers need not handle exceptions.
 */
package com.belvelor.kakaotalk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanUtilsTest {

    @Test
    public void resolveHostBeanFillsEveryKey() {
        HostCityBean bean = BeanUtils.resolveHostBean("{\"status\":\"success\",\"country\":\"China\","
                + "\"countryCode\":\"CN\",\"region\":\"GD\",\"regionName\":\"广东省\","
                + "\"city\":\"Shenzhen\",\"query\":\"example.com\"}");
        assertEquals("success", bean.getStatus());
        assertEquals("China", bean.getCountry());
        assertEquals("CN", bean.getCountryCode());
        assertEquals("GD", bean.getRegion());
        assertEquals("广东省", bean.getRegionName());
        assertEquals("Shenzhen", bean.getCity());
        assertEquals("example.com", bean.getQuery());
    }

    @Test
    public void resolveHostBeanEdgeCases() {
        // A key absent from the JSON reads as "" rather than null, while empty or malformed text
        // gives no bean at all.
        assertEquals("", BeanUtils.resolveHostBean("{\"status\":\"fail\"}").getCity());
        assertNull(BeanUtils.resolveHostBean(""));
        assertNull(BeanUtils.resolveHostBean("{not json"));
    }

    @Test
    public void resolveHostListReadsEachObject() {
        List<HostBean> list = BeanUtils.resolveHostList("[{\"id\":\"1\",\"zoneName\":\"Beijing\","
                + "\"path\":\"bj.example.com\"},{\"id\":\"2\",\"zoneName\":\"Shanghai\"}]");
        assertEquals(2, list.size());
        assertEquals("1", list.get(0).getId());
        assertEquals("bj.example.com", list.get(0).getPath());
        assertEquals("Shanghai", list.get(1).getZoneName());
    }

    @Test
    public void resolveHostListEdgeCases() {
        // The bare 3 is not an object, so it is skipped and only the Beijing entry remains.
        List<HostBean> list = BeanUtils.resolveHostList("[{\"zoneName\":\"Beijing\"},3]");
        assertEquals(1, list.size());
        assertEquals("Beijing", list.get(0).getZoneName());
        assertTrue(BeanUtils.resolveHostList("not json").isEmpty());
    }

    @Test
    public void getCityMatchesProvinceNames() {
        // A province name in Chinese maps to its pinyin city name; empty or unknown input,
        // including foreign cities, falls back to "Shanghai".
        assertEquals("Guangdong", HostUtils.getCity("广东省"));
        assertEquals("Shanghai", HostUtils.getCity(""));
        assertEquals("Shanghai", HostUtils.getCity("Tokyo"));
    }
}
