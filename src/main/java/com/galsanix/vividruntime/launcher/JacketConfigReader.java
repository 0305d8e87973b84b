/*
 * Reads an application's config.xml and keeps the text of its ggee_jacket and ggee_jacket_color
 * elements for the two getters. The constructor builds the path from appPath and appId, opens the
 * file, reports the stream to FileOpenHook.onOpen, and pull-parses it as UTF-8. Every failure is
 * swallowed, so a missing or malformed file leaves the defaults in place.
 */
package com.galsanix.vividruntime.launcher;

import android.util.Xml;

import java.io.FileInputStream;

import hooks.FileOpenHook;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the jacket settings from an application's config.xml.
 */
public final class JacketConfigReader
{
	private String appId = "";                                // id
	private String jacketFlag = "false";                    // jacketFlag
	private String jacketColor = "0";                        // jacketColor
	private String defaultText = "";
	private String extraText = "";

	public JacketConfigReader(String appId, String appPath)
	{
		try
		{
			this.appId = appId;
			XmlPullParser xmlParser = Xml.newPullParser();

			FileInputStream stream = null;

			try
			{
				// For example, appPath "/sdcard/app" and appId "abc" give
				// "/sdcard/app/abc/config.xml".
				String configFileName = appPath + "/" + appId + "/config.xml";
				stream = new FileInputStream(configFileName);
				FileOpenHook.onOpen(stream, configFileName);
				xmlParser.setInput(stream, "UTF-8");
				// The loop advances one event at a time until END_DOCUMENT. When a tag occurs more
				// than once, the last readable value overwrites earlier ones.
				while (true) {
					xmlParser.next();
					if (xmlParser.getEventType() == XmlPullParser.END_DOCUMENT)
						break;
					if (xmlParser.getEventType() == XmlPullParser.START_TAG) {
						if ("ggee_jacket".equals(xmlParser.getName())) {
							try {
								// nextText throws if the element holds child elements instead of
								// plain text; the field then keeps its previous value.
								jacketFlag = xmlParser.nextText();
							} catch (Exception exception) {
							}
						} else if ("ggee_jacket_color".equals(xmlParser.getName())) {
							try {
								jacketColor = xmlParser.nextText();
							} catch (Exception exception) {
							}
						}
					}
				}
			} catch (Exception exception) {
			}
			finally
			{
				try
				{
					// The stream is still null when the FileInputStream constructor threw, for
					// example on a missing file.
					if (stream != null)
					{
						stream.close();
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
	}

	/** @return the ggee_jacket flag, "false" when unset */
	public String getJacketFlag() {
		return jacketFlag;
	}

	/** @return the ggee_jacket_color hex ARGB colour, "0" when unset */
	public String getJacketColor() {
		return jacketColor;
	}
}
