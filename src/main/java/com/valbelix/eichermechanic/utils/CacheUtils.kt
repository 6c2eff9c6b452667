/*
 * Keeps app-wide values in one of two places. Some live in memory fields, which fall back to fresh
 * empty objects when unset and are lost on restart. Others go to the Paper default book, which
 * persists them. The tds and egpEgl setters write both a field and Paper, but their getters read
 * only from Paper.
 */
package com.valbelix.eichermechanic.utils

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.FileUploader
import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.models.User

import io.paperdb.Paper

object CacheUtils {
     private var fileUploaderCache: FileUploader? = null
    private var egpOrEgl: String? = null
    private var dreamGiftRedemptionDetailCache: DreamGiftRedemptionDetail? = null
    private var tdsCache: TdsModel? = null


    var tds: TdsModel
        get() {
            // Returns a new TdsModel when nothing is stored under tds.
            return Paper.book().read("tds", TdsModel())
        }
        set(tds) {
            this.tdsCache = tds
            Paper.book().write("tds", tds)
        }
    var fileUploader: FileUploader
        get() = fileUploaderCache?:FileUploader()
        set(userFileUploader) {
            fileUploaderCache = userFileUploader
        }

    fun clearFileUploader() {
        fileUploaderCache = FileUploader()
    }

    val loginUser: User
        get() {
            val user = Paper.book().read<User>(Constants.KEY_USER)
            // A missing stored user yields an empty User rather than null.
            return user ?: User()
        }


    fun getFirstListItem(context: Context): ArrayList<String> {
        val arrayList = ArrayList<String>()
        // The list starts with the localized select text as a placeholder first entry.
        arrayList.add(context.getString(R.string.select))
        return arrayList
    }

    var dreamGiftRedemptionDetail: DreamGiftRedemptionDetail
        get() = dreamGiftRedemptionDetailCache?:DreamGiftRedemptionDetail()
        set(dreamGiftRedemptionDetail) {
            this.dreamGiftRedemptionDetailCache = dreamGiftRedemptionDetail
        }
    fun clearDreamGiftRedemptionDetail() {
        dreamGiftRedemptionDetailCache = DreamGiftRedemptionDetail()
    }
    var egpEgl: String
        get() {
            // Returns an empty string when nothing is stored.
            return Paper.book().read("egp_egl", "")
        }
        set(egpEgl) {
            this.egpOrEgl = egpEgl
            Paper.book().write("egp_egl", egpEgl)
        }

}
