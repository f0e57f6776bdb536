package com.valnodor.dynamiwrap.navigation;

import com.google.gson.Gson;
import com.valnodor.dynamiwrap.data.local.db.AmcIconModel;
import com.valnodor.dynamiwrap.data.local.db.BankIconModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSActionDataModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSIconModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMSSearchCategoryModel;
import com.valnodor.dynamiwrap.datamodel.remote.FundScannerCMSValue;
import com.valnodor.dynamiwrap.model.HorizontalItemModel;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerItem;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Turns the CMS's JSON fieldsets into the app's models. Java reaches it through INSTANCE or the
 * CMSActionMapper field, Kotlin calls it on the class.
 */
public final class FieldsetMapper {

    public static final FieldsetMapper INSTANCE = new FieldsetMapper();
    public static final FieldsetMapper CMSActionMapper = INSTANCE;

    private FieldsetMapper() {
    }

    public static CMSActionDataModel parseCmsAction(String json) {
        return new Gson().fromJson(json, CMSActionDataModel.class);
    }

    public static CMSActionDataModel map(String json) {
        return parseCmsAction(json);
    }

    // A card's properties are, in order: name, image path, action data, description.
    public static List<HorizontalItemModel> map(List<FundScannerCMSValue.Fieldset> fieldsets) {
        List<HorizontalItemModel> items = new ArrayList<>();
        for (FundScannerCMSValue.Fieldset fieldset : fieldsets) {
            List<FundScannerCMSValue.Fieldset.Property> properties = fieldset.getProperties();
            items.add(new HorizontalItemModel(properties.get(0).getValue(), properties.get(1).getValue(),
                    properties.get(2).getValue(), properties.get(3).getValue()));
        }
        return items;
    }

    public static List<HorizontalItemModel> mapFieldsets(List<FundScannerCMSValue.Fieldset> fieldsets) {
        return map(fieldsets);
    }

    public static List<CMSSearchCategoryModel.Fieldset> mapFieldsets(CMSSearchCategoryModel model) {
        return model.getFieldsets();
    }

    private static List<CMSIconModel.Fieldset> iconFieldsets(List<CMSResponseModel.Data.Property> properties) {
        return new Gson().fromJson(properties.get(0).getValue(), CMSIconModel.class).getFieldsets();
    }

    // AMC icons: each fieldset holds the AMC code, then the icon path.
    public static ArrayList<AmcIconModel> mapPrimaryFieldsets(List<CMSResponseModel.Data.Property> properties) {
        ArrayList<AmcIconModel> icons = new ArrayList<>();
        for (CMSIconModel.Fieldset fieldset : iconFieldsets(properties)) {
            icons.add(new AmcIconModel(fieldset.getProperties().get(0).getValue(), fieldset.getProperties().get(1).getValue()));
        }
        return icons;
    }

    // Bank icons: each fieldset holds the bank name (looked up in lower case), then the icon path.
    public static ArrayList<BankIconModel> mapSecondaryFieldsets(List<CMSResponseModel.Data.Property> properties) {
        ArrayList<BankIconModel> icons = new ArrayList<>();
        for (CMSIconModel.Fieldset fieldset : iconFieldsets(properties)) {
            icons.add(new BankIconModel(fieldset.getProperties().get(0).getValue().toLowerCase(Locale.getDefault()),
                    fieldset.getProperties().get(1).getValue()));
        }
        return icons;
    }

    // Smart search: each CMS property is a group named by its alias, its value the comma-separated choices.
    public static DrawerMenu mapToDrawerMenu(CMSResponseModel.Data data) {
        ArrayList<DrawerItem> groups = new ArrayList<>();
        HashMap<DrawerItem, String[]> children = new HashMap<>();
        for (CMSResponseModel.Data.Property property : data.getProperties()) {
            DrawerItem group = new DrawerItem(0, property.getAlias(), true, null);
            groups.add(group);
            children.put(group, property.getValue().split("\\s*,\\s*"));
        }
        DrawerMenu drawerMenu = new DrawerMenu();
        drawerMenu.setItems(groups);
        drawerMenu.setSubItems(children);
        return drawerMenu;
    }
}
