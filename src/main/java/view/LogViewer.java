/*
 * Main window: a scrollable grid of 32 pin slots, the device legend, a read-only log and a flash
 * button. The constructor builds the form first, then adds one GeneriComboPanel per pin and packs
 * the window. A click on the button starts a FlashBoardThread, so flashing runs off the event
 * thread. appendLog writes to the static text area, which each new LogViewer replaces, so lines go
 * to the most recently built window and need one to exist.
 */
package view;

/**
 * Main window: the 32 pin slots, the device legend, the log and the button that flashes the
 * board.
 */
public class LogViewer extends javax.swing.JFrame {

    /**
     * Font sizes handed to every slot and to the legend, where PanelFiller uses the title size for
     * device names and the text size for descriptions.
     */
    private final int labelTextFontSize = 12;
    private final int labelTitleFontSize = 14;

    /**
     * Creates new form LogViewer
     */
    public LogViewer() {
        // Must come first: it creates pnSlots, which the loop below fills.
        initComponents();
        // One slot per UICR customer word: P.0 to P.31.
        for (int pin = 0; pin < 32; pin++) {
            pnSlots.add(new GeneriComboPanel(this, labelTextFontSize, labelTitleFontSize, pin));
        }
        // Packing after the slots are added sizes the window to include them.
        pack();
    }

    /**
     * Adds a line to the log. Called from any thread, so the text area is changed on the event
     * thread.
     */
    public static void appendLog(String line) {
        // Swing components are meant to be changed only on the event dispatch thread, so the
        // append is queued there rather than run on the caller's thread.
        java.awt.EventQueue.invokeLater(() -> taLog.append(line + "\n"));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        spSlots = new javax.swing.JScrollPane();
        pnSlots = new javax.swing.JPanel();
        // Field initializers run before the constructor body, so both font sizes already hold 12
        // and 14 here.
        pnDevices = new GenericLabelPanel(this, labelTextFontSize, labelTitleFontSize, "Devices");
        spLog = new javax.swing.JScrollPane();
        taLog = new javax.swing.JTextArea();
        btFlash = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("UICR filler tool");

        spSlots.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Zero rows lets the grid add rows as needed for four columns: 32 slots give 8 rows.
        pnSlots.setLayout(new java.awt.GridLayout(0, 4));
        spSlots.setViewportView(pnSlots);

        // Only the user is kept from typing; append still adds lines.
        taLog.setEditable(false);
        taLog.setColumns(40);
        taLog.setRows(10);
        spLog.setViewportView(taLog);

        btFlash.setText("Flash board");
        btFlash.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFlashActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spSlots)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(pnDevices, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spLog))
                    .addComponent(btFlash))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spSlots, javax.swing.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pnDevices, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spLog))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btFlash)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btFlashActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btFlashActionPerformed
        // Each click starts a new thread, so the event thread keeps handling input and repainting
        // while the board is flashed.
        new FlashBoardThread().start();
    }//GEN-LAST:event_btFlashActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new LogViewer().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btFlash;
    private GenericLabelPanel pnDevices;
    private javax.swing.JPanel pnSlots;
    private javax.swing.JScrollPane spLog;
    private javax.swing.JScrollPane spSlots;
    private static javax.swing.JTextArea taLog;
    // End of variables declaration//GEN-END:variables
}
