/*
 * Holds a batch's id and name with a status string; all three properties are read-only, set by the
 * constructor.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val batchId: Int, val batchName: String, val status: String)
