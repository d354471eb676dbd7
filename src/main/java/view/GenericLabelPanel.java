/*
 * A titled Swing panel that a PanelFiller fills with components through the LabelFillerConteiner
 * callbacks. The constructor hands the panel and its font sizes to the filler before building the
 * generated layout, then switches to a two-column grid and replaces the generated border with the
 * given title.
 */
package view;

import java.awt.Component;

import javax.swing.BorderFactory;

public class GenericLabelPanel extends javax.swing.JPanel implements LabelFillerConteiner {

    private final String title;
    private final int labelTextFontSize;
    private final int labelTitleFontSize;
    private PanelFiller panelFiller;
    private final LogViewer logViewer;

    public GenericLabelPanel(LogViewer logViewer, int labelTextFontSize, int labelTitleFontSize, String title) {
        this.logViewer = logViewer;
        this.labelTextFontSize = labelTextFontSize;
        this.labelTitleFontSize = labelTitleFontSize;
        this.title = title;
        // The filler receives this panel and both font sizes, and can add components through
        // addComponent.
        initFiller();
        initComponents();
        // The generated GroupLayout gives no size to the filler's labels: a grid shows each name
        // beside its description.
        setLayout(new java.awt.GridLayout(0, 2, 10, 0));
        // Replaces the generated "FPGA-1" border with the caller's title.
        setBorder(BorderFactory.createTitledBorder(null, title, javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 14))); // NOI18N
    }

    @Override
    public void addComponent(Component label) {
        // The grid fills rows left to right, so added components pair up two per row.
        add(label);
    }

    @Override
    public LogViewer getParentLogViewer() {
        return logViewer;
    }

    private void initFiller() {
        panelFiller = new PanelFiller(this, labelTextFontSize, labelTitleFontSize);
    }

    /**
     * Returns the filler built in the constructor, which is set for the whole life of the panel.
     */
    public PanelFiller getPanellFiller() {
        return panelFiller;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FPGA-1", javax.swing.border.TitledBorder.CENTER, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12))); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 388, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 276, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

}
