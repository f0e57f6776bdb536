/*
 * Static pass-throughs: toActionItems calls FieldsetMapper.map, which builds one card from each
 * fieldset's first four properties, and parseActionData calls parseCmsAction, which reads the JSON
 * with Gson.
 */
package com.valnodor.dynamiwrap.navigation;

import com.valnodor.dynamiwrap.datamodel.remote.CMSActionDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;

import java.util.List;

/**
 * Kotlin's name for the CMS action part of {@link FieldsetMapper}.
 */
public final class CMSActionMapper {

    public static List<HorizontalItemModel> toActionItems(List<FundScannerCMSValue.Fieldset> fieldsets) {
        return FieldsetMapper.map(fieldsets);
    }

    public static CMSActionDataModel parseActionData(String json) {
        return FieldsetMapper.parseCmsAction(json);
    }
}
