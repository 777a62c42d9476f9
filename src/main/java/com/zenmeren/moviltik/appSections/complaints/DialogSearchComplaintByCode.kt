/*
 * Looks up a user complaint by the code typed into the dialog. Accept runs the lookup under a
 * loading dialog and closes with the complaint as an OK result, or shows an error. Cancel closes
 * with a cancelled result.
 */
package com.zenmeren.moviltik.appSections.complaints

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.databinding.DialogSearchComplaintByCodeBinding
import com.zenmeren.moviltik.model.UserComplaint
import com.zenmeren.moviltik.utils.fold
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaint
import java9.util.concurrent.CompletableFuture
import kotlin.Unit

class DialogSearchComplaintByCode(context: Context) : UpdatedBaseDialog<Unit,UserComplaint>(context) {
    /**
     * Assigned in getInflatedBinding, which has to run before onCreate reads it.
     */
    private lateinit var binding: DialogSearchComplaintByCodeBinding

    override fun getLayoutResource() = -1

    override fun getInflatedBinding(root: ViewGroup): ViewGroup {
        binding = DialogSearchComplaintByCodeBinding.inflate(layoutInflater,root,false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val etComplaintCode = binding.etComplaintCode

        binding.buttonAccept.setOnClickListener {
            // The code is read at press time. Both handlers hop to the owner activity's UI thread
            // and do nothing if there is no owner activity.
            getComplaintsForCode(etComplaintCode.text.toString()).fold({ complaint ->
                ownerActivity?.runOnUiThread { dismissWithCode(Activity.RESULT_OK,complaint) }
            },{
                // The failure arrives wrapped, so its cause's message is shown, or an empty
                // string.
                ownerActivity?.runOnUiThread { showErrorDialog(it.cause?.message?:"") }
            })
        }

        binding.buttonCancel.setOnClickListener { dismissWithCode(Activity.RESULT_CANCELED) }
    }

    private fun getComplaintsForCode(complaintCode:String) = executeInLoadingContext { TaskGetUserComplaint(complaintCode).getAsFuture() }

    /**
     * The future is started before the loading dialog shows. Both outcomes dismiss it: a value
     * passes through, and an error is rethrown to the caller.
     */
    private fun <T>executeInLoadingContext(futureProvider: () -> CompletableFuture<T>) = futureProvider()
            .also { showLoadingDialog() }
            .thenApply {
                dismissLoadingDialog()
                it
            }
            .exceptionally {
                dismissLoadingDialog()
                throw it
            }
}
