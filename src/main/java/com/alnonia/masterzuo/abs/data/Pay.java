/*
 * Adds the payInfoJson string, held in weixin, to QZTIndividual's fields.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;

public class Pay extends QZTIndividual {

  @SerializedName("payInfoJson")
  public String weixin;
}
