package com.valnodor.dynamiwrap.navigation;

import static org.junit.Assert.assertEquals;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class AppUtilsTest {

    @Test
    public void holdingsAreSummedPerCompanyAndOrderedSmallestFirst() {
        Map<String, Double> companies = AppUtils.aggregateByCompany(Arrays.asList(
                new SchemeDetailModel.Data.sector("Infra Ltd", 4.0, "Power"),
                new SchemeDetailModel.Data.sector("Bank Ltd", 3.0, "Finance"),
                new SchemeDetailModel.Data.sector("Infra Ltd", 2.5, "Cement")));

        assertEquals(Arrays.asList("Bank Ltd", "Infra Ltd"), new ArrayList<>(companies.keySet()));
        assertEquals(6.5, companies.get("Infra Ltd"), 0);
    }
}
