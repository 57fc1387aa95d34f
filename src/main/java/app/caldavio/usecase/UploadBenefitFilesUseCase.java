/*
 * Turns a list of FileItemModel entries into one BRDocumentRequest and sends it through the
 * repository's sendDocumentsBR, returning the flow of ApiResult<RequestBenefitsIDModel>. Each item
 * contributes its name and Base64 content as one BRFileRequest, and the requests keep the input
 * list's order.
 */
package app.caldavio.usecase;

import app.model.BRDocumentRequest;
import app.model.BRFileRequest;
import app.models.RequestBenefitsIDModel;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UploadBenefitFilesUseCase {
    private final BenefitsRequestRepository repository;

    public UploadBenefitFilesUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(List<FileItemModel> files, String idProcedure, String typeBR) {
        List fileRequests;
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(idProcedure, "idProcedure");
        Intrinsics.checkNotNullParameter(typeBR, "typeBR");

        // Sizes the buffer to the list length; the default of 10 applies only to an input that is
        // not a Collection, and a List always is one.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
        for (FileItemModel fileItemModel : files) {
            String name = fileItemModel.getItemName();
            String base64 = fileItemModel.getItemBase64();
            arrayList.add(new BRFileRequest(name, base64));
        }
        // An empty files list still produces a request, with an empty file list attached.
        fileRequests = kotlin.collections.CollectionsKt.toList(arrayList);
        BRDocumentRequest body = new BRDocumentRequest(idProcedure, typeBR, fileRequests);
        return this.repository.sendDocumentsBR(body);
    }
}
