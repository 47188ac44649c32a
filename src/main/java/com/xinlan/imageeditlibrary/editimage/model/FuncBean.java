/*
 * Holds one entry of the editor's function list: a function code, a display name, an icon value
 * and a position. The name-first constructor leaves the code at FUNC_DRAW and sets the position,
 * while the code-first constructor sets the code and leaves the position at 0.
 */
package com.xinlan.imageeditlibrary.editimage.model;

public class FuncBean {

  public static final int FUNC_EOMJ = 1;
  public static final int FUNC_FILTER = 2;
  public static final int FUNC_CROP = 3;
  public static final int FUNC_ROTATION = 4;
  public static final int FUNC_TEXT = 5;
  public static final int FUNC_DRAW = 6;
  public static final int FUNC_HSL = 8;
  public static final int FUNC_SORT = 9;
  public static final int FUNC_DELETE = 10;

  /**
   * FUNC_BEUITY takes 7, the one value between 1 and 10 that the constants above skip.
   */
  public static final int FUNC_BEUITY = 7;
  private int func = FUNC_DRAW;
  private String name;
  private int icon;

  private int pos;

  public FuncBean( String name,int icon,int pos){
    this.name = name;
    this.icon = icon;
    this.pos = pos;
  }

  public FuncBean( int func,String name,int icon){
    this.func = func;
    this.name = name;
    this.icon = icon;
  }

  public int getFunc() {
    return func;
  }

  public void setFunc(int func) {
    this.func = func;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public int getPos() {
    return pos;
  }

  public void setPos(int pos) {
    this.pos = pos;
  }
}
