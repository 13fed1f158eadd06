/*
 * Routes KitPermission results for BarcodeScannerUI by request code: code 1 calls cameraAllowed on
 * invoke and cameraRefused on denied, while granted does nothing and other codes are ignored.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitPermission.Handler;
import java.lang.String;
import java.util.List;

public class BarcodeScannerUI$$Handler<T extends BarcodeScannerUI> implements Handler<T> {
  public final void denied(T target, int code, List<String> permissions) {
    switch (code)  {
      case 1:
      target.cameraRefused();
      break;
    }
  }

  public final void granted(T target, int code, List<String> permissions) {
    switch (code)  {
    }
  }

  public final void invoke(T target, int code) {
    switch (code)  {
      case 1:
      target.cameraAllowed();
      break;
    }
  }
}
