/*
 * Builds a fixed-layout AWT about dialog that shows product and version text, a firework animation
 * and a scrolling message, and closes from its OK button. The two-argument constructor creates
 * every control at an absolute position. The three-argument constructor delegates to it and then
 * replaces the title. The inner listener is the only event handler, and it is attached only to the
 * OK button.
 */
package Sav.Base.I;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;

public class About extends Dialog {

    static final String VN= "5.0";
    static final String VD= "2002/12";
    static final String CR= "1998-2002";

    //{{DECLARE_CONTROLS
    java.awt.Button okButton = new java.awt.Button();
    java.awt.Label label0 = new java.awt.Label();
    java.awt.Label label1 = new java.awt.Label();
    java.awt.Label label2 = new java.awt.Label();
    java.awt.Label label3 = new java.awt.Label();
    java.awt.Label label4 = new java.awt.Label();
    java.awt.Label label5 = new java.awt.Label();
    symantec.itools.multimedia.Firework firework1 = new symantec.itools.multimedia.Firework();
    symantec.itools.multimedia.ScrollingText scrollingText1 = new symantec.itools.multimedia.ScrollingText();
    //}}


    class Action implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            // The dialog is hidden before disposal so it leaves the screen before its native
            // resources are released.
            setVisible(false);		// hide the Dialog
            dispose();				// free the system resources
        }
	}




    /**
     * The title set here overrides the "About" title, because the delegated constructor has fully
     * finished by this point.
     */
    public About(Frame parent, String title, boolean modal) {
	    this(parent, modal);
    	setTitle(title);
	}


    public About(Frame parent, boolean modal) {
		super(parent, modal);
        //{{INIT_CONTROLS
	    setLayout(null);
	    setBackground(java.awt.Color.lightGray);
	    setSize(430,264);
	    // The dialog stays hidden until the caller shows it.
	    setVisible(false);
	    okButton.setLabel("OK");
	    add(okButton);
	    okButton.setBounds(156,216,95,24);
	    label0.setText("Sav ZInterpreter " + VN + " " + VD);
	    add(label0);
	    label0.setFont(new Font("Dialog", Font.BOLD, 24));
	    label0.setBounds(48,36,350,36);
	    label1.setText("- interactive Zigzag language interface with");
	    add(label1);
	    label1.setFont(new Font("Dialog", Font.PLAIN, 14));
	    label1.setBounds(48,76, 280,16);
	    label2.setText("the Sav Associative Processor 6.0");
	    add(label2);
	    label2.setFont(new Font("Dialog", Font.BOLD, 16));
	    label2.setBounds(48,96,280,18);
	    label4.setText("Author: John Smith");
	    add(label4);
	    label4.setFont(new Font("Dialog", Font.PLAIN, 13));
	    label4.setBounds(48,120,228,24);
	    label3.setText("©  " + CR + " Example Corp. All Rights Reserved.");
	    add(label3);
	    label3.setFont(new Font("Dialog", Font.PLAIN, 12));
	    label3.setBounds(48,144,284,16);
	    label5.setText("Licensed to:");
	    add(label5);
	    label5.setFont(new Font("Dialog", Font.PLAIN, 13));
	    label5.setBounds(48,180,108,24);
	    add(firework1);
	    firework1.setBounds(344,84,24,60);
        // Each property setter has its own try block, so a vetoed change is ignored without
        // skipping the later setters.
        try {
	        scrollingText1.setScrollInterval(200);
        } catch (java.beans.PropertyVetoException e){}
        try {
	        scrollingText1.setScrollUnit(2);
        } catch (java.beans.PropertyVetoException e){}
        try {
	        // The message list has two entries, and the second is the decimal string form of the
	        // integer.
	        String[] ls1 = new String[2];
            ls1[0] = "Example Corp";
            ls1[1] = Integer.toString(2120000);
	        scrollingText1.setMessageList(ls1);
        } catch (java.beans.PropertyVetoException e){}
	    add(scrollingText1);
	    scrollingText1.setBounds(228,180,84,24);
	    setTitle("About");
        //}}


        //{{REGISTER_LISTENERS
        Action lAction = new Action();
                okButton.addActionListener(lAction);
        //}}
    }


}
