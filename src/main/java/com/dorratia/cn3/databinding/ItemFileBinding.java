/*
 * Declares the five views of a file list row and the File they display, for a subclass to fill and
 * bind. The constructor stores the views once in final fields. mFile starts null and is set
 * through the subclass's setFile.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public abstract class ItemFileBinding extends ViewDataBinding {
  public final CheckBox deleteCheckBox;

  public final TextView fileHintText;

  public final ImageView fileLogo;

  public final TextView fileNameText;

  public final TextView fileSizeText;

  protected File mFile;

  protected ItemFileBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckBox deleteCheckBox, TextView fileHintText, ImageView fileLogo, TextView fileNameText,
      TextView fileSizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCheckBox = deleteCheckBox;
    this.fileHintText = fileHintText;
    this.fileLogo = fileLogo;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
  }
}
