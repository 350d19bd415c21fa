/*
 * Turns settings JSON into a tree of TitleItem objects for the settings screen. The parser method
 * reads the "configs" array, and each entry becomes a TitleItem whose "itemValue" array is read by
 * parsesTitleItemValues. That method picks a builder from each element's "itemType". A TITLE
 * element calls parseTitleItem again, so titles can nest to any depth. Every opt* read falls back
 * to 0, false, "" or null when a key is missing, so a missing field never throws. Only malformed
 * JSON text at the top level ends parsing early.
 */
package com.talvatia.pay.saas.config.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the interface brings the item-type constants such as TITLE and TITLE_CHECK into
 * scope, so the switch below can use them without a prefix.
 */
public class SettingDataJsonParser implements SettingConst.ItemType {

    /*** 解析设置页面常用配置列表显示*/
    public NativeConfigModel parser(String jsonData){
        // A null or empty string skips parsing and returns null.
        if(!TextUtils.isEmpty(jsonData)){
            NativeConfigModel nativeConfigModel=new NativeConfigModel();
            try {
                JSONObject resultObj=new JSONObject(jsonData);
                // A missing "configs" key gives null here, and the model is still returned with
                // null configInfos.
                nativeConfigModel.configInfos=parserConfigs(resultObj.optJSONArray("configs"));
                return nativeConfigModel;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("SettingDataJsonParser", "parser:"+e.getMessage());
            }
        }
        return null;
    }


    public List<TitleItem> parserConfigs(JSONArray configJSONArray){
        // A null or empty array returns null, not an empty list, and callers must handle that.
        if(configJSONArray!=null&&configJSONArray.length()>0){
            JSONObject titleJSON;
            List<TitleItem> titleItems=new ArrayList<>(configJSONArray.length());
            TitleItem basicTitle;
            for (int j = 0; j < configJSONArray.length(); j++) {
                // An entry that is not a JSON object gives null here, parseTitleItem returns null,
                // and the list keeps a null at that position.
                titleJSON=configJSONArray.optJSONObject(j);
                basicTitle=parseTitleItem(titleJSON);
                titleItems.add(basicTitle);
            }
            return titleItems;
        }
        return null;
    }

    public TitleItem parseTitleItem(JSONObject itemObj) {
        if (itemObj!=null) {
            TitleItem item=new TitleItem();
            item.itemKey=itemObj.optString("itemKey");
            item.title=itemObj.optString("title");
            // Recurses through parsesTitleItemValues, which calls back into this method for TITLE
            // children.
            item.itemValue=parsesTitleItemValues(itemObj.optJSONArray("itemValue"));
            return item;
        }
        return null;
    }


    public List<BaseItem> parsesTitleItemValues(JSONArray valuesJSONArray) {
        if (valuesJSONArray!=null&&valuesJSONArray.length()>0) {
            List<BaseItem> items=new ArrayList<>(valuesJSONArray.length());
            JSONObject valueItemObj;
            for (int i = 0; i < valuesJSONArray.length(); i++) {
                valueItemObj=valuesJSONArray.optJSONObject(i);
                if (valueItemObj!=null) {
                    // A missing "itemType" reads as 0. Any type with no case below is skipped
                    // without a message, so the result can be shorter than the input array.
                    switch (valueItemObj.optInt("itemType")) {
                        case TITLE:
                            items.add(parseTitleItem(valueItemObj));
                            break;
                        case TITLE_CHECK:
                            items.add(parserTitleCheckItem(valueItemObj));
                            break;
                        case TITLE_TEXT:
                            items.add(parserTitleCustomItem(valueItemObj));
                            break;
                        case TITLE_RADIO:
                            items.add(parserTitleRadioItem(valueItemObj));
                            break;
                        case TITLE_CHECK_VAL:
                            items.add(parserTitleCheckValItem(valueItemObj));
                            break;
                        case TITLE_INPUT:
                            items.add(parserTitleInputItem(valueItemObj));
                            break;

                    }
                }
            }
            return items;
        }
        return null;
    }



    /**解析选择性配置项*/
    private TitleCheckItem parserTitleCheckItem(JSONObject json) {
        if (json!=null) {
            TitleCheckItem item=new TitleCheckItem();
            item.itemType=json.optInt("itemType");
            // For a check item, "itemValue" is a boolean, read as false when missing. A title item
            // uses the same key for its child array instead.
            item.itemValue=json.optBoolean("itemValue");
            item.itemKey=json.optString("itemKey");
            item.title=json.optString("title");
            return item;
        }
        return null;
    }



    /**解析选择性带输入值配置项*/
    private TitleCheckValItem parserTitleCheckValItem(JSONObject json) {
        if (json!=null) {
            TitleCheckValItem item=new TitleCheckValItem();
            item.itemType=json.optInt("itemType");
            item.radioType=json.optString("radioType");
            item.itemValue=json.optBoolean("itemValue");
            item.title=json.optString("title");
            item.itemKey=json.optString("itemKey");
            JSONObject json_model = json.optJSONObject("radioModel");
            if(json_model != null){
                RadioModel model = new RadioModel();
                // opt keeps the raw JSON type (number, string, object and so on), because a radio
                // value is not always text.
                model.value=json_model.opt("value");
                model.text = json_model.optString("text");
                model.key = json_model.optString("key");
                model.checked=json_model.optBoolean("checked");
                item.radioModel = model;
            }
            return item;
        }
        return null;
    }


    /**
     * Reads exactly the same fields as parserTitleCheckValItem, including the optional radioModel,
     * and builds a TitleRadioItem instead.
     */
    private TitleRadioItem parserTitleRadioItem(JSONObject json) {
        if (json!=null) {
            TitleRadioItem item=new TitleRadioItem();
            item.itemType=json.optInt("itemType");
            item.radioType=json.optString("radioType");
            item.itemValue=json.optBoolean("itemValue");
            item.title=json.optString("title");
            item.itemKey=json.optString("itemKey");
            JSONObject json_model = json.optJSONObject("radioModel");
            if (json_model != null) {
                RadioModel model = new RadioModel();
                model.value = json_model.opt("value");
                model.text = json_model.optString("text");
                model.key = json_model.optString("key");
                model.checked = json_model.optBoolean("checked");
                item.radioModel = model;
            }
            return item;
        }
        return null;
    }

    /**
     * Only type, key and title are read. Any other keys on the element are ignored.
     */
    private TitleCustomItem parserTitleCustomItem(JSONObject json) {
        if (json!=null) {
            TitleCustomItem item=new TitleCustomItem();
            item.itemType=json.optInt("itemType");
            item.itemKey=json.optString("itemKey");
            item.title=json.optString("title");
            return item;
        }
        return null;
    }

    private TitleInputItem parserTitleInputItem(JSONObject json) {
        if (json!=null) {
            TitleInputItem item=new TitleInputItem();
            item.title=json.optString("title");
            item.itemType=json.optInt("itemType");
            item.itemKey=json.optString("itemKey");
            item.onOff=json.optBoolean("onOff");
            // For input items, "itemValue" is an array of input fields, not a boolean.
            JSONArray inputModelArray = json.optJSONArray("itemValue");
            // When the array is missing or empty, itemValue keeps whatever default TitleInputItem
            // gives it.
            if(inputModelArray != null && inputModelArray.length() > 0){
                List<InputModel> modelArrayList=new ArrayList<>(inputModelArray.length());
                for (int i = 0; i < inputModelArray.length(); i++) {
                    // A non-object entry makes parserInputModel return null, and that null is
                    // added to the list.
                    modelArrayList.add(parserInputModel(inputModelArray.optJSONObject(i)));
                }
                item.itemValue = modelArrayList;
            }
            return item;
        }
        return null;
    }

    private InputModel parserInputModel(JSONObject json) {
        if (json!=null) {
            InputModel model=new InputModel();
            model.showable=json.optBoolean("showable");
            // A missing "inputType" reads as 0.
            model.inputType=json.optInt("inputType");
            model.unit=json.optString("unit");
            model.value=json.optString("value");
            model.title=json.optString("title");
            return model;
        }
        return null;
    }
}
