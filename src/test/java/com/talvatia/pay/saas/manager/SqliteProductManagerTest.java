/*
 * Runs against the real store singleton. One test parses a product from sync-style JSON, saves it,
 * and reads back its name, price and type ids. The other saves an announcement state and checks
 * that the same id and type are then refused.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpeakStateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The ObjectBox store the app builds at its start (MyObjectBox) opens, and a product saved the way the sync saves it is found again. */
@RunWith(RobolectricTestRunner.class)
public class SqliteProductManagerTest {

    @Test
    public void syncedProductIsStoredWithItsTypes() {
        SqliteProductManager manager = SqliteProductManager.getInstance();
        // typeId arrives as one comma-separated string, "12,34". The last assertion expects the
        // save to split it into the ids 12 and 34 in that order.
        String json = "{\"goodsId\":1001,\"goodsName\":\"Tea\",\"typeId\":\"12,34\",\"price\":800,"
                + "\"isSellGoods\":\"1\",\"sellState\":\"01\",\"isFormulaGoods\":\"0\",\"goodsCount\":5}";
        ProductModel product = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
        // The raw JSON is kept on the model next to the parsed fields.
        product.setJson(json);

        // Products are emptied first, so findProduct(1001) can only return the one saved here.
        manager.clearProductInfo();
        manager.saveOrUpdateProduct(Collections.singletonList(product));

        ProductModel found = manager.findProduct(1001);
        assertNotNull(found);
        assertEquals("Tea", found.getGoodsName());
        assertEquals(800, found.getPrice());
        assertEquals(Arrays.asList(12L, 34L), manager.getBindProductTypeIdsByProductId(1001));
    }

    @Test
    public void savedSpeakStateStopsASecondAnnouncement() {
        SqliteProductManager manager = SqliteProductManager.getInstance();
        // Once a state is saved for id 2001 and REFUND_SPEAK, isCanSpeak for that same pair is
        // expected to return false.
        manager.saveOrUpdateSpeakModel(new SpeakStateModel(2001, DataConstants.SpeakType.REFUND_SPEAK, "1"));

        assertFalse(manager.isCanSpeak(2001, DataConstants.SpeakType.REFUND_SPEAK));
    }
}
