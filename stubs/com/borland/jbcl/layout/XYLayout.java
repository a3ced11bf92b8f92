/*
 * Sets each component's bounds from the constraint stored for it when added, offset by the
 * container's insets; unconstrained components keep their bounds, and preferred and minimum size
 * are the farthest constraint edge plus insets.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;

/**
 * Stand-in for Borland JBuilder's XYLayout, which no registry serves: places each component at
 * its XYConstraints (x, y, width, height) inside the container's insets.
 */
public class XYLayout implements LayoutManager2 {
  private final HashMap constraints = new HashMap();

  public void addLayoutComponent(Component comp, Object constraint) {
    constraints.put(comp, constraint);
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    Component[] components = parent.getComponents();
    for (int i = 0; i < components.length; i++) {
      XYConstraints c = (XYConstraints) constraints.get(components[i]);
      if (c != null) {
        components[i].setBounds(insets.left + c.x, insets.top + c.y, c.width, c.height);
      }
    }
  }

  /** The outer extent of the placed components. */
  public Dimension preferredLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    Component[] components = parent.getComponents();
    for (int i = 0; i < components.length; i++) {
      XYConstraints c = (XYConstraints) constraints.get(components[i]);
      if (c != null) {
        width = Math.max(width, c.x + c.width);
        height = Math.max(height, c.y + c.height);
      }
    }
    return new Dimension(insets.left + width + insets.right, insets.top + height + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
