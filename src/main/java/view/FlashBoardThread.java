/*
 * Runs on its own thread and drives the nrfjprog command line tool. It first has Device encode the
 * current device list, then erases the UICR, writes one 32-bit word per device starting at
 * 0x10001080, and finally reads back 32 words from the same start. Each command runs in turn, and
 * its error output and then its standard output are appended to LogViewer. The same commands, with
 * echo lines in place of the log messages, build up a bash script that is written as writeUICR.sh
 * in the working directory once every command has run.
 */
package view;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import uicrfillertool.Device;

class FlashBoardThread extends Thread {

    /**
     * Static synchronized locks on the class, so commands from any instance run one at a time.
     * Runtime.exec splits the line on whitespace without a shell, so quotes are not interpreted.
     * An IOException is logged and shown in the log, and the caller goes on to the next command.
     */
    private static synchronized void runSinchronizedCommand(String commandLine) {
        try {
            LogViewer.appendLog(String.format("Running command: '$ %s'", commandLine));
            Process pr = Runtime.getRuntime().exec(commandLine);
            LogViewer.appendLog(new BufferedReader(new InputStreamReader(pr.getErrorStream())).lines().collect(Collectors.joining("\n")));
            LogViewer.appendLog(new BufferedReader(new InputStreamReader(pr.getInputStream())).lines().collect(Collectors.joining("\n")));
        } catch (IOException ex) {
            LogViewer.appendLog(String.format("Command failed: %s", ex.getMessage()));
            Logger.getLogger(LogViewer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Protected so a subclass can replace the encoding step. run calls it before the write loop
     * because that loop reads each device's value through getRegistryValue.
     */
    protected void fillRegistryBytes() {
        LogViewer.appendLog(String.format("Generating command lines..."));
        Device.fillRegistryBytes(GeneriComboPanel.getDeviceList());
    }

    @Override
    public void run() {
        StringBuilder commandLines = new StringBuilder();
        // The shebang must be the script's first line, so it is appended before any command.
        commandLines.append("#!/bin/bash");
        commandLines.append("\n");
        //Preparing codes
        LogViewer.appendLog("Encoding devices configuration...");
        // Must come before the write loop. Otherwise the registry values written would be whatever
        // Device held before.
        fillRegistryBytes();

        //Erasing UICR
        LogViewer.appendLog("Erasing UICR...");
        commandLines.append("echo 'Erasing UICR...'");
        commandLines.append("\n");
        runSinchronizedCommand("nrfjprog -f NRF52 --eraseuicr");
        commandLines.append("nrfjprog -f NRF52 --eraseuicr");
        commandLines.append("\n");

        //Writing registers
        LogViewer.appendLog("Writing UICR Registers...");
        commandLines.append("echo 'Writing UICR Registers...'");
        commandLines.append("\n");
        // Each device takes the next 4-byte word. For example, the third device in the list (index
        // 2) goes to 0x10001080 + 8 = 0x10001088.
        int memoryAddress = 0x10001080;
        // getDeviceList returns a new copy of the shared map's values. The write order therefore
        // follows the map's iteration order, not the panel titles.
        for (Device device : GeneriComboPanel.getDeviceList()) {
            // %08x pads the value to eight hex digits. For example, a value of 5 is written as
            // 0x00000005.
            commandLines.append(String.format("nrfjprog  -f NRF52  --memwr 0x%x --val 0x%08x", memoryAddress, device.getRegistryValue()));
            commandLines.append("\n");
            runSinchronizedCommand(String.format("nrfjprog  -f NRF52  --memwr 0x%x --val 0x%08x", memoryAddress, device.getRegistryValue()));
            memoryAddress += 4;
        }

        //Reading registers back
        LogViewer.appendLog("Reading UICR Registers...");
        commandLines.append("echo 'Reading UICR Registers...'");
        commandLines.append("\n");
        memoryAddress = 0x10001080;
        // Always reads 32 words, however many devices were written, covering 0x10001080 through
        // 0x100010FC (0x10001080 + 31 * 4).
        for (int deviceNumber = 0; deviceNumber < 32; deviceNumber++) {
            commandLines.append(String.format("nrfjprog -f NRF52 --memrd 0x%x --n 4", memoryAddress));
            commandLines.append("\n");
            runSinchronizedCommand(String.format("nrfjprog -f NRF52 --memrd 0x%x --n 4", memoryAddress));
            memoryAddress += 4;
        }

        // The script is written only after every command has run, so it records the same sequence
        // that was executed.
        writeBashFile(commandLines.toString());

    }

    private void writeBashFile(String bashFileContent) {
        try {
            LogViewer.appendLog(String.format("Wrinting file '%s'", "writeUICR.sh"));
            // Opening a PrintWriter by file name creates writeUICR.sh or truncates an existing
            // one.
            PrintWriter writer = new PrintWriter("writeUICR.sh", "UTF-8");
            writer.println(bashFileContent);
            writer.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(FlashBoardThread.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(FlashBoardThread.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
