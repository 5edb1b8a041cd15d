/*
 * Wraps a list of DSProduct entries, each with an int price.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The products offered for a quick purchase in one scene.
 */
public class QuickListResult {
    public List<DSProduct> list;
}
