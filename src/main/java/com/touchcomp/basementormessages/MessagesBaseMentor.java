package com.touchcomp.basementormessages;

import java.util.ResourceBundle;

/**
 * The texts of the reports (messages_base_mentor.properties), handed to them as
 * REPORT_RESOURCE_BUNDLE.
 */
public class MessagesBaseMentor {

    public static ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("messages_base_mentor");
    }
}
