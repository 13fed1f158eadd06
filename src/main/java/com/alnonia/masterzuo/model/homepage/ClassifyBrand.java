package com.alnonia.masterzuo.model.homepage;

/**
 * Description: 产品类型
 */


public class ClassifyBrand extends GoodsTypeList {

}
