/*
 * Converts a LocalEpa description of a local asset into a LicensedFile for the licensing library.
 * The path becomes the file name and the sku becomes the feature. The asset's FileKind is
 * translated to the library's File.FileType, and version and crc are carried over.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.assets.FileKind
import com.sysator.common.services.assets.LocalEpa
import com.sysator.libmi9.liblicensing.objects.File
import com.sysator.libmi9.liblicensing.objects.LicensedFile
import io.reactivex.functions.Function

internal object LicensedFileBuilder : Function<LocalEpa, LicensedFile> {
    override fun apply(epa: LocalEpa): LicensedFile {
        val name = epa.path
        val feature = epa.sku
        val fileKind = epa.fileType
        val crc = epa.crc
        val version = epa.cor3Version

        // Several kinds share one target type. A FileKind not listed here falls to UNKNOWN rather
        // than failing.
        val fileType = when (fileKind) {
            FileKind.MAP -> File.FileType.MAP

            FileKind.TEXTURE -> File.FileType.RESOURCE_TEXTURE
            FileKind.STYLE -> File.FileType.RESOURCE_MAP
            FileKind.INSTRUCTIONS -> File.FileType.RESOURCE_INSTRUCTION
            FileKind.POI -> File.FileType.RESOURCE_POI
            FileKind.LOCATOR -> File.FileType.LOCATOR
            FileKind.SHIELD_LIBRARY -> File.FileType.RESOURCE_SHIELD_LIBRARY
            FileKind.TRAFFIC_INCIDENTS -> File.FileType.RESOURCE_TRAFFIC_INCIDENTS

            // WORLD_MAP maps to RESOURCE_MAP, the same type as STYLE.
            FileKind.WORLD_MAP -> File.FileType.RESOURCE_MAP

            else -> File.FileType.UNKNOWN
        }

        // The crc is passed in its string form. The last two arguments are the same fixed values
        // for every file built here.
        return LicensedFile(name, feature, fileType, version, crc.toString(), "", true)
    }
}
