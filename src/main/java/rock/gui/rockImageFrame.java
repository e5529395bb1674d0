/*
 * Frame with a rockImagePanel listing core images, a preview panel to the east, three type check
 * boxes and Select and Close buttons. The check boxes pass a 0 or 1 flag per type to the panel;
 * Select tells the observers "Core Images Selected", after which they read the panel's list
 * through getData. close closes the panel and disposes the frame.
 */
package rock.gui;

import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import rock.rockImagesListStruct;

//=========================================================
// Frame that lists a well's core images: select them one by one
// or by type, view one, and hand the selected ones to the program
//=========================================================
public class rockImageFrame extends JFrame implements ActionListener {

   /**
    * Shared with the panel, which receives it in its constructor.
    */
   private Observable notifier = null;
   private rockImagePanel pPanel = null;
   private JPanel pDisplay = new JPanel ();

   private JCheckBox cbCore = new JCheckBox ("Core");
   private JCheckBox cbSlab = new JCheckBox ("Slab");
   private JCheckBox cbThin = new JCheckBox ("Thin Section");
   private JButton btnSelect = new JButton ("Select");
   private JButton btnClose = new JButton ("Close");

//=========================================================
public rockImageFrame (cmnStruct stCMN, Observable notifier,
                       rockImagesListStruct stImages) {
   try {
      this.notifier = notifier;
      // The panel must exist before jbInit, which sets it up and adds it.
      pPanel = new rockImagePanel (stCMN, notifier, stImages);
      jbInit();
   } catch (Exception e) {
      e.printStackTrace();
   }
}

//=========================================================
void jbInit() throws Exception  {
//=========================================================
   JPanel pButtons = new JPanel ();
   JCheckBox cb[] = {cbCore, cbSlab, cbThin};
   JButton btn[] = {btnSelect, btnClose};

   // The panel is given the east display panel, whose preferred size is set next.
   pPanel.setImageDisplayPanel (pDisplay, 300);
   pDisplay.setPreferredSize (new Dimension (310, 310));

   // One row of five cells: the three check boxes, then the two buttons.
   pButtons.setLayout (new GridLayout (1, 5));
   for (int i=0; i<cb.length; i++) {
      cb[i].setFont (new Font("Dialog", Font.BOLD, 11));
      cb[i].addActionListener (this);
      pButtons.add (cb[i], null);
   }
   for (int i=0; i<btn.length; i++) {
      btn[i].setFont (new Font("Dialog", Font.BOLD, 11));
      btn[i].addActionListener (this);
      pButtons.add (btn[i], null);
   }

   this.setTitle ("Core Images on KGS Server");
   this.getContentPane().setLayout (new BorderLayout());
   this.getContentPane().add (pPanel, BorderLayout.CENTER);
   this.getContentPane().add (pDisplay, BorderLayout.EAST);
   this.getContentPane().add (pButtons, BorderLayout.SOUTH);

   this.setSize (800, 380);
   this.setLocationRelativeTo (null);
   this.setVisible (true);
}

//=========================================================
public rockImagesListStruct getData () { return pPanel.getData (); }
//=========================================================

//=========================================================
public void close () {
//=========================================================
   notifier = null;
   // The panel is closed before the references are dropped.
   if (pPanel != null) pPanel.close ();
   pPanel = null;
   pDisplay = null;
   dispose ();
}

//=========================================================
public void actionPerformed (ActionEvent e) {
//=========================================================
   // each check box sets every image of its type to Yes or No
   if (e.getSource() == cbCore || e.getSource() == cbSlab ||
       e.getSource() == cbThin) {
      // All three boxes are read each time, in the order core, slab, thin section, e.g. only Slab
      // checked gives {0, 1, 0}.
      int iTd[] = { cbCore.isSelected() ? 1 : 0, cbSlab.isSelected() ? 1 : 0,
                    cbThin.isSelected() ? 1 : 0 };
      pPanel.setFilterType (iTd);
   }

   // Only a message is sent; observers pull the selected images with getData.
   if (e.getSource() == btnSelect)
      notifier.notifyObservers (new String ("Core Images Selected"));

   if (e.getSource() == btnClose) close ();
}

}
