package com.borland.jbcl.layout;

/**
 * Stand-in for Borland JBuilder's XYConstraints, which no registry serves: the position and size
 * at which XYLayout places a component.
 */
public class XYConstraints {
  int x;
  int y;
  int width;
  int height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
