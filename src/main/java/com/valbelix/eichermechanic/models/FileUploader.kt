package com.valbelix.eichermechanic.models

import java.io.File

import okhttp3.MultipartBody

/**
 * Holds upload parts for many forms; each lateinit Part throws
 * UninitializedPropertyAccessException if read before it is assigned, so check
 * ::name.isInitialized first.
 */
class FileUploader {
    /**
     * billPhoto and shopPhoto have no nullable File beside them, so the File can't be checked to
     * see whether a part was built.
     */
    lateinit var billPhoto: MultipartBody.Part
    lateinit var shopPhoto: MultipartBody.Part

    /**
     * A null File means nothing was picked; build the matching Part only once the File is set.
     */
    var beforePicture1File: File? = null
    lateinit var beforePicture1Photo: MultipartBody.Part

    var beforePicture2File: File? = null
    lateinit var beforePicture2Photo: MultipartBody.Part

    var afterPicture1File: File? = null
    lateinit var afterPicture1Photo: MultipartBody.Part

    var afterPicture2File: File? = null
    lateinit var afterPicture2Photo: MultipartBody.Part

    var bill1File: File? = null
    lateinit var bill1Photo: MultipartBody.Part

    var bill2File: File? = null
    lateinit var bill2Photo: MultipartBody.Part

    var bill3File: File? = null
    lateinit var bill3Photo: MultipartBody.Part

    var bill4File: File? = null
    lateinit var bill4Photo: MultipartBody.Part

    var prescriptionFile: File? = null
    lateinit var prescriptionPhoto: MultipartBody.Part

    var hospitalBills1File: File? = null
    lateinit var hospitalBills1Photo: MultipartBody.Part

    var hospitalBills2File: File? = null
    lateinit var hospitalBills2Photo: MultipartBody.Part

    var passportsFile: File? = null
    lateinit var passportsPhoto: MultipartBody.Part

    var mechanicIDHospitalFile: File? = null
    lateinit var mechanicIDHospitalPhoto: MultipartBody.Part

    var mechanicIDGarageFile: File? = null
    lateinit var mechanicIDGaragePhoto: MultipartBody.Part

    var mechanicIDMarriageFile: File? = null
    lateinit var mechanicIDMarriagePhoto: MultipartBody.Part

    var parentsIDFile: File? = null
    lateinit var parentsIDPhoto: MultipartBody.Part

    var brideGroomIDFile: File? = null
    lateinit var brideGroomIDPhoto: MultipartBody.Part

    var childIDFile: File? = null
    lateinit var childIDPhoto: MultipartBody.Part

    var quoteGarageFile: File? = null
    lateinit var quoteGaragePhoto: MultipartBody.Part

    var quoteHospitalFile: File? = null
    lateinit var quoteHospitalPhoto: MultipartBody.Part

    var quoteMarriageFile: File? = null
    lateinit var quoteMarriagePhoto: MultipartBody.Part

    var brandingImageFile: File? = null
    lateinit var brandingImagePhoto: MultipartBody.Part

    var feeReceiptFile: File? = null
    lateinit var feeReceiptPhoto: MultipartBody.Part

    var schoolCatalogueFile: File? = null
    lateinit var schoolCataloguePhoto: MultipartBody.Part

    var mechanicAndFamilyGovernmentIDsFile: File? = null
    lateinit var mechanicAndFamilyGovernmentIDsPhoto: MultipartBody.Part

    var admitPersonIDFile: File? = null
    lateinit var admitPersonIDPhoto: MultipartBody.Part

    /**
     * billFile pairs with billPhoto rather than having its own Part, and recceBillFile pairs with
     * recceBillPhoto.
     */
    var billFile: File? = null
    var recceBillFile: File? = null

    lateinit var recceBillPhoto: MultipartBody.Part
}
