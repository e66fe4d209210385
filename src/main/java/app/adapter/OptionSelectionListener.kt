/*
 * Receives the full option map each time a selection changes.
 */
package app.adapter

import java.util.HashMap

interface OptionSelectionListener {

  fun onOptionsChanged(options: HashMap<String, String>)

}
