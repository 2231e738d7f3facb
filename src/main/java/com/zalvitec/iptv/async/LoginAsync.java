/*
 * An empty class with no fields, constructors beyond the default, or methods.
 */
package com.zalvitec.iptv.async;

public class LoginAsync{
}
