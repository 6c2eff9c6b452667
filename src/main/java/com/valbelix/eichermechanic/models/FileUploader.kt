/*
 * Mutable holder of upload slots, most of which pair a java.io.File with an OkHttp
 * MultipartBody.Part. Every property starts null, and the class has no methods, so nothing here
 * builds a Part from its File or clears either one. Code that fills a slot sets both halves
 * itself, and code that reads a slot must handle null.
 */
package com.valbelix.eichermechanic.models

import java.io.File

import okhttp3.MultipartBody

/**
 * Holds upload parts for many forms; a Part stays null until a file is picked for it.
 */
class FileUploader {
    /**
     * billPhoto and shopPhoto keep only a Part; no File property is named for either.
     */
    var billPhoto: MultipartBody.Part? = null
    var shopPhoto: MultipartBody.Part? = null

    /**
     * The File and the Part of a pair are separate properties: assigning the File leaves the Part
     * null until it is set too, so the two can disagree.
     */
    var beforePicture1File: File? = null
    var beforePicture1Photo: MultipartBody.Part? = null

    var beforePicture2File: File? = null
    var beforePicture2Photo: MultipartBody.Part? = null

    var afterPicture1File: File? = null
    var afterPicture1Photo: MultipartBody.Part? = null

    var afterPicture2File: File? = null
    var afterPicture2Photo: MultipartBody.Part? = null

    var bill1File: File? = null
    var bill1Photo: MultipartBody.Part? = null

    var bill2File: File? = null
    var bill2Photo: MultipartBody.Part? = null

    var bill3File: File? = null
    var bill3Photo: MultipartBody.Part? = null

    var bill4File: File? = null
    var bill4Photo: MultipartBody.Part? = null

    var prescriptionFile: File? = null
    var prescriptionPhoto: MultipartBody.Part? = null

    var hospitalBills1File: File? = null
    var hospitalBills1Photo: MultipartBody.Part? = null

    var hospitalBills2File: File? = null
    var hospitalBills2Photo: MultipartBody.Part? = null

    var passportsFile: File? = null
    var passportsPhoto: MultipartBody.Part? = null

    var mechanicIDHospitalFile: File? = null
    var mechanicIDHospitalPhoto: MultipartBody.Part? = null

    var mechanicIDGarageFile: File? = null
    var mechanicIDGaragePhoto: MultipartBody.Part? = null

    var mechanicIDMarriageFile: File? = null
    var mechanicIDMarriagePhoto: MultipartBody.Part? = null

    var parentsIDFile: File? = null
    var parentsIDPhoto: MultipartBody.Part? = null

    var brideGroomIDFile: File? = null
    var brideGroomIDPhoto: MultipartBody.Part? = null

    var childIDFile: File? = null
    var childIDPhoto: MultipartBody.Part? = null

    var quoteGarageFile: File? = null
    var quoteGaragePhoto: MultipartBody.Part? = null

    var quoteHospitalFile: File? = null
    var quoteHospitalPhoto: MultipartBody.Part? = null

    var quoteMarriageFile: File? = null
    var quoteMarriagePhoto: MultipartBody.Part? = null

    var brandingImageFile: File? = null
    var brandingImagePhoto: MultipartBody.Part? = null

    var feeReceiptFile: File? = null
    var feeReceiptPhoto: MultipartBody.Part? = null

    var schoolCatalogueFile: File? = null
    var schoolCataloguePhoto: MultipartBody.Part? = null

    var mechanicAndFamilyGovernmentIDsFile: File? = null
    var mechanicAndFamilyGovernmentIDsPhoto: MultipartBody.Part? = null

    var admitPersonIDFile: File? = null
    var admitPersonIDPhoto: MultipartBody.Part? = null

    /**
     * billFile has no Part beside it; billPhoto, declared first, is the only Part with the same
     * prefix.
     */
    var billFile: File? = null
    var recceBillFile: File? = null

    /**
     * recceBillPhoto pairs with recceBillFile, which is declared just above after billFile rather
     * than directly beside it.
     */
    var recceBillPhoto: MultipartBody.Part? = null
}
