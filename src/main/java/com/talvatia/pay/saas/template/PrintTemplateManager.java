/*
 * Keeps one instance of each registered print template, keyed by type code, and feeds server
 * template JSON into them. The first getTemplast() call builds the instance, registers the
 * templates and replays the JSON last saved under the printTemplate preference. Later server
 * responses go through loadTemplast(), which sends each array entry by its invoiceType to the
 * matching template's loadTemplate() and can persist the raw string. Callers then fetch a template
 * with getTemplate() and read its fields.
 */
package com.talvatia.pay.saas.template;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板管理器，用于各个模板的增删改查
 */
public class PrintTemplateManager {

    /**
     * Lazily created singleton; getTemplast() is synchronized so concurrent first calls build only
     * one instance.
     */
    private static PrintTemplateManager templast;

    private PrintTemplateManager() {
        templateHashMap = new HashMap<>(10);
        //添加所有模板配置
        addTemplate(new TemplateLabelOrder());
        addTemplate(new TemplateTicketMake());
        addTemplate(new TemplateTicketAdd());
        addTemplate(new TemplateTicketRefund());
        addTemplate(new TemplateTicketHurry());
        addTemplate(new TemplateTicketCustomer());
        addTemplate(new TemplateTicketOrder());
        addTemplate(new TemplateTicketChangeDesk());
        addTemplate(new TemplateTicketMemberRecharge());
        //加载本地保存的模板
        loadTemplast(SharedPreferencesUtil.get("printTemplate", ""), false);
    }

    public synchronized static PrintTemplateManager getTemplast() {
        if (templast == null) {
            templast = new PrintTemplateManager();
        }
        return templast;
    }


    private HashMap<String, ? super BaseTemplate> templateHashMap;

    public void addTemplate(BaseTemplate template) {
        // Keyed by getType(); registering a second template with the same code replaces the first.
        templateHashMap.put(template.getType(), template);
    }

    /**
     * 加载模板，并且保存到本地
     *
     * @param json string格式的json
     */
    public void loadTemplast(String json, boolean isSave) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject templateObject = jsonArray.optJSONObject(i);
                String type = templateObject.optString("invoiceType");
                // Failures for a single template are caught inside loadTemplate(), so one bad
                // entry stops neither the loop nor the save. A null array element, however, throws
                // here and skips saving.
                loadTemplate(type, templateObject);
            }
            // Saved only after every entry was processed, so a string that fails to parse is never
            // persisted.
            if (isSave) SharedPreferencesUtil.put("printTemplate", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载单个模板
     *
     * @param templateType   模板类型
     * @param templateObject 服务器模板数据
     */
    public void loadTemplate(String templateType, JSONObject templateObject) {
        if (templateObject != null && !TextUtils.isEmpty(templateType)) {
            try {
                // An unregistered type returns null; the call below then throws, and the catch
                // skips that entry.
                BaseTemplate template = getTemplate(templateType);
                template.loadTemplate(templateObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public <T extends BaseTemplate> T getTemplate(String type) {
        // Unchecked cast: the caller's target type must match the class registered for that code,
        // or a ClassCastException occurs at the caller.
        return (T) templateHashMap.get(type);
    }

    public String getTemplateName(String ticketType) {
        // Types without a case below, such as the label and member recharge codes, keep this
        // default name.
        String templateTypeName = I18nUtils.getString(R.string.xiao_piao);
        switch (ticketType) {
            case TemplateType.TICKET_CUSTOMER:
                templateTypeName = I18nUtils.getString(R.string.ke_dan);
                break;
            case TemplateType.TICKET_MAKE:
                templateTypeName = I18nUtils.getString(R.string.order_print_ticket_make);
                break;
            case TemplateType.TICKET_ADD_MAKE:
                templateTypeName = I18nUtils.getString(R.string.order_print_ticket_add_make);
                break;
            case TemplateType.TICKET_REFUND:
                templateTypeName = I18nUtils.getString(R.string.order_print_ticket_refund);
                break;
            case TemplateType.TICKET_HURRY:
                templateTypeName = I18nUtils.getString(R.string.order_print_ticket_hurry);
                break;
            case TemplateType.TICKET_ORDER:
                templateTypeName = I18nUtils.getString(R.string.yu_jie_dan_gjie_zhang_dan);
                break;
            case TemplateType.TICKET_CHANGE_DESK:
                templateTypeName = I18nUtils.getString(R.string.order_print_ticket_change_desk);
                break;
        }
        return templateTypeName;
    }
}
