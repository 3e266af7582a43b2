package com.fenvoza.common.collection;

import java.util.LinkedHashMap;

/**
 * The form fields of an old request (HttpUtil.post), in the order they are put.
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}
