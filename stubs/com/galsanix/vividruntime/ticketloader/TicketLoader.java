/* Stand-in for the ticket (purchase) loader, not rebuilt: a plain Activity that sells nothing. */
package com.galsanix.vividruntime.ticketloader;

import android.app.Activity;

/** Ticket loader activity. */
public class TicketLoader extends Activity {
}
