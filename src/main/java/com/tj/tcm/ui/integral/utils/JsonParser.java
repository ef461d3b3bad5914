/*
 * Turns server response strings for the integral mall into beans: product lists and details,
 * categories with children, order lists and details, receive addresses, and the suc/message
 * status. Each parser first calls filterData to unwrap the top-level "data" object, then reads
 * fields through the lenient JSONObject and JSONArray subclasses, so absent or null fields become
 * "", 0 or empty collections rather than errors. Parse errors are caught and printed, and the
 * caller gets whatever was built before the failure: a partly filled bean or a shorter list.
 */
package com.tj.tcm.ui.integral.utils;

import android.text.TextUtils;

import com.tj.tcm.ui.integral.bean.Category;
import com.tj.tcm.ui.integral.bean.Order;
import com.tj.tcm.ui.integral.bean.Product;
import com.tj.tcm.ui.integral.bean.UserReceiveAddress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 商城Json数据解析
 *
 */
public class JsonParser {

    private JsonParser() {
    }

    /**
     * Null and zero length both count as empty, so callers skip their loops in either case.
     */
    private static boolean isEmptyJSONArray(JSONArray jsonArray) {
        return null == jsonArray || jsonArray.length() == 0;
    }

    /**
     * Parses the whole response and returns its "data" member. Because the subclass getJSONObject
     * returns an empty object when "data" is missing or null, a body like {"suc":0,"data":null}
     * yields an empty object and every later field read falls back to its default. Malformed JSON
     * throws JSONException to the caller.
     */
    public static JSONObject filterData(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        JSONObject dataJO = jsonObject.getJSONObject("data");
        return dataJO;
    }


    /**
     * 获取接口返回 suc 和message
     *
     * @param jsonString
     * @return
     */
    public static Result getResult(String jsonString) {
        // A Result is returned even for empty or unparsable input; its fields then keep whatever
        // Result's constructor set.
        Result result = new Result();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Through the lenient getters, a missing suc reads as 0 and a missing message as
                // "".
                int suc = jsonObject.getInt("suc");
                String msg = jsonObject.getString("message");
                result.setSuc(suc);
                result.setMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 解析商品分类及其子分类
     *
     * @param strs
     */
    public static List<Category> getCommodityCate(String strs) {
        // Empty or null input returns null rather than an empty list, while a missing or null
        // "list" gives an empty list.
        if (TextUtils.isEmpty(strs)) {
            return null;
        }
        List<Category> list = new ArrayList<>();
        try {
            JSONObject object = filterData(strs);
            JSONArray jsonArray = object.getJSONArray("list");
            if (!isEmptyJSONArray(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Category cg = new Category();
                    cg.setId(obj.getInt("id"));
                    cg.setName(obj.getString("name"));
                    // Parent categories take their count from commodityTotal, while the children
                    // below read commodityCount instead.
                    cg.setCommodityCount(obj.getInt("commodityTotal"));
                    // A missing or null children field gives an empty array, so every category
                    // gets a non-null, possibly empty, child list.
                    JSONArray array = obj.getJSONArray("children");
                    List<Category> childs = new ArrayList<Category>();
                    if (!isEmptyJSONArray(array)) {
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject ob = array.getJSONObject(j);
                            Category child = new Category();
                            child.setId(ob.getInt("id"));
                            child.setName(ob.getString("name"));
                            child.setCommodityCount(ob.getInt("commodityCount"));
                            childs.add(child);
                        }
                    }
                    cg.setChildCg(childs);
                    list.add(cg);
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the categories already added, so the returned
            // list can be shorter than the server's.
            e.printStackTrace();
        }
        return list;
    }


    public static List<Product> listCommodity(String jsonString) {

        // Returns null for empty input and an empty list when "list" is absent or null.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        List<Product> products = new ArrayList<>();

        try {
            JSONObject jsonObject = filterData(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; null != jsonArray && i < jsonArray.length(); i++) {
                    // For example, data {"list":[{"id":7,"name":"Tea","price":100}]} yields one
                    // Product with id 7, name "Tea", picUrl "", price 100 and remain 0.
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Product product = new Product();
                    product.setId(obj.getInt("id"));
                    product.setName(obj.getString("name"));
                    product.setPicUrl(obj.getString("picUrl"));
                    product.setPrice(obj.getInt("price"));
                    product.setRemain(obj.getInt("remain"));
                    products.add(product);
                }
            }

        } catch (org.json.JSONException e) {
            // Only JSONException is caught here, unlike the detail parsers that catch Exception,
            // so other runtime exceptions reach the caller.
            e.printStackTrace();
        }
        return products;

    }

    public static Product getCommodityDetailed(String jsonString) {

        // Empty input returns a blank Product rather than null, unlike the list parsers.
        if (TextUtils.isEmpty(jsonString)) {
            return new Product();
        }

        Product product = new Product();
        try {
            JSONObject object = filterData(jsonString);
            product.setName(object.getString("name"));
            // "pics" is read after name but before price and the remaining fields, so a pics entry
            // that fails to read as an object throws and leaves those later fields unset on the
            // returned Product.
            JSONArray array = object.getJSONArray("pics");
            List<String> pics = new ArrayList<>();

            if (!isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    // Each pics element must be an object; one without picUrl adds "" to the list.
                    String pic = array.getJSONObject(i).getString("picUrl");
                    pics.add(pic);
                }
            }

            product.setPics(pics);
            product.setPrice(object.getInt("price"));
            product.setRemain(object.getInt("remain"));
            product.setMerchantName(object.getString("merchantName"));
            product.setCommodityType(object.getInt("commodityType"));
            product.setDeliveryType(object.getInt("deliveryType"));
            product.setDeliveryAddress(object.getString("deliveryAddress"));
            product.setDetail(object.getString("detail"));
            product.setPickUpAddress(object.getString("pickUpAddress"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return product;

    }

    public static List<Order> listOrderFormByMerchantId(String strs) {
        // Follows the same null and empty rules as listCommodity: null for empty input, and an
        // empty list when "list" is absent or null.
        if (TextUtils.isEmpty(strs)) {
            return null;
        }
        List<Order> orderList = new ArrayList<>();

        try {

            JSONObject jsonObject = filterData(strs);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; null != jsonArray && i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Order order = new Order();
                    order.setId(obj.getInt("id"));
                    order.setCommodityName(obj.getString("commodityName"));
                    order.setPicUrl(obj.getString("picUrl"));
                    order.setPrice(obj.getInt("price"));
                    order.setCommodityNumber(obj.getInt("commodityNumber"));
                    order.setStatus(obj.getInt("status"));
                    // Read with getString, so a numeric value is returned in its string form.
                    order.setOrderFormTime(obj.getString("orderFormTime"));
                    orderList.add(order);
                }
            }

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return orderList;
    }

    public static Order getOrderFormDetailed(String jsonString) {

        // Empty input gives a blank Order; missing string fields come back as "" rather than null,
        // so an order without expressName yields "".
        if (TextUtils.isEmpty(jsonString)) {
            return new Order();
        }

        Order order = new Order();
        try {
            JSONObject object = filterData(jsonString);
            order.setId(object.getInt("id"));
            order.setSerialNumber(object.getString("serialNumber"));
            order.setAuthenticationCode(object.getString("authenticationCode"));
            order.setCommodityName(object.getString("commodityName"));
            order.setCommodityId(object.getInt("commodityId"));
            order.setCommodityDetail(object.getString("commodityDetail"));
            order.setPicUrl(object.getString("picUrl"));
            order.setDeliveryType(object.getInt("deliveryType"));
            order.setCommodityType(object.getInt("commodityType"));

            order.setDeliveryAddress(object.getString("deliveryAddress"));
            order.setPickUpAddress(object.getString("pickUpAddress"));
            order.setLinkMan(object.getString("linkMan"));
            order.setPhoneNumber(object.getString("phoneNumber"));
            order.setExpressName(object.getString("expressName"));
            order.setExpressSerialNumber(object.getString("expressSerialNumber"));
            order.setStatus(object.getInt("status"));
            order.setOrderFormTime(object.getString("orderFormTime"));
            order.setDeliveryTime(object.getString("deliveryTime"));
            order.setExchangeTime(object.getString("exchangeTime"));
            order.setPrice(object.getInt("price"));
            order.setCommodityNumber(object.getInt("commodityNumber"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return order;

    }


    public static List<UserReceiveAddress> getAddresses(String json) {
        // There is no empty-input check here; unparsable input still ends with an empty list
        // because the JSONException is caught.
        List<UserReceiveAddress> list = new ArrayList<>();
        try {
            JSONObject obj = filterData(json);
            JSONArray array = obj.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                UserReceiveAddress userReceiveAddress = new UserReceiveAddress();
                JSONObject obj2 = array.getJSONObject(i);
                // The id is read with getString, so a numeric id 12 becomes "12".
                String addressId = obj2.getString("id");
                String nick = obj2.getString("nikeName");
                String phone = obj2.getString("phone");
                String province = obj2.getString("province");
                String city = obj2.getString("city");
                String county = obj2.getString("county");
                String address = obj2.getString("address");
                // Only 1 marks the default address; 0, 2 or a missing field (read as 0) all give
                // false.
                int isDefaultAddressInt = obj2.getInt("isDefaultAddress");
                boolean isDefaultAddress = false;
                if (1 == isDefaultAddressInt) {
                    isDefaultAddress = true;
                }
                userReceiveAddress.setAddressId(addressId);
                userReceiveAddress.setNikeName(nick);
                userReceiveAddress.setPhone(phone);
                userReceiveAddress.setProvince(province);
                userReceiveAddress.setCity(city);
                userReceiveAddress.setCounty(county);
                userReceiveAddress.setDetailAddress(address);
                userReceiveAddress.setIsDefaultAddress(isDefaultAddress);

                list.add(userReceiveAddress);
            }

        } catch (org.json.JSONException e) {
            // An exception keeps the addresses parsed before the failing entry.
            e.printStackTrace();
        }
        return list;
    }


}
