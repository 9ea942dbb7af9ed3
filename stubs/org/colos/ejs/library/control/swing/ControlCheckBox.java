// Stand-in for the simulation runtime's check box element (see README): a JCheckBox bound to a
// boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      control.userChange(properties.get("variable"), checkBox.isSelected());
      act("action");
    });
  }

  public Object getObject() { return checkBox; }

  @Override protected void update() {
    super.update();
    checkBox.setSelected(toBoolean(control.getValue(properties.get("variable")).getObject()));
  }
}
