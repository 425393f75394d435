/*
 * Declares a login controller that holds only a static logger.
 */
package com.tallera.plateform.base.modules.sys.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginController {

	private static Logger LOG = LoggerFactory.getLogger(LoginController.class);	
	
    
}
