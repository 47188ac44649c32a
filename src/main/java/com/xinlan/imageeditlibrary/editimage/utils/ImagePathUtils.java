/*
 * Static, process-wide state for inserting several images: path lists, an integer-keyed path map,
 * a folder name, a current position and an edited flag, open to all callers.
 */
package com.xinlan.imageeditlibrary.editimage.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多张图片插入时路径集合
 */
public class ImagePathUtils {


  //保存当前图集的名字串
  public static HashMap<Integer, String> imagePathMap = new HashMap<>();
  public static ArrayList<String> oldImagePathList = new ArrayList<>();
  public static ArrayList<String> imagePathList = new ArrayList<>();
  public static String imageFolderName = "";
  public static int currentPosition = 0;
  public static boolean isImageAfterEdit = false;
}
