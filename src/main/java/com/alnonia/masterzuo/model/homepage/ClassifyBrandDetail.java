/*
 * Subclass of GoodsTypeList that adds no fields or methods of its own.
 */
package com.alnonia.masterzuo.model.homepage;

public class ClassifyBrandDetail extends GoodsTypeList {

}
