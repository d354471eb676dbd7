/*
 * Callback contract that lets a filler add components to its panel and reach that panel's log
 * viewer.
 */
package view;

import java.awt.Component;

public interface LabelFillerConteiner {

    public void addComponent(Component label);

    public LogViewer getParentLogViewer();

}
