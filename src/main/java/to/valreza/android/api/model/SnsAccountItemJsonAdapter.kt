/*
 * Reads and writes SnsAccountItem as a JSON object with Moshi. fromJson walks the object's keys
 * through a fixed name table and hands each value to one of three shared sub-adapters. For each
 * optional key it meets, it clears one bit of a mask. At the end the mask picks between calling
 * the primary constructor directly and calling the Kotlin default-argument constructor by
 * reflection, which is looked up once and cached in constructorRef. toJson writes all eleven
 * properties in the same order as the name table.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.model.PlatformType

/**
 * [SnsAccountItem]용으로 자동 생성된 JSON 어댑터
 *
 * JSON 문자열과 객체 간의 직렬화/역직렬화를 담당
 *
 * 필드 매핑:
 * - deleted: 삭제 여부 (Boolean?)
 * - type: 플랫폼 타입 (PlatformType) - 필수 필드
 * - name: 계정 이름 (String?)
 * - username: 사용자 이름 (String?)
 * - link: 계정 링크 (String?)
 * - email: 이메일 주소 (String?)
 * - fbId: 페이스북 ID (String?)
 * - twId: 트위터 ID (String?)
 * - id: 고유 ID (String?)
 * - login: 로그인 정보 (String?)
 * - profileImageUrl: 프로필 이미지 URL (String?)
 *
 * 특징:
 * - 리플렉션 기반 객체 생성과 함수 기반 객체 생성을 모두 지원
 * - null 값과 누락된 필드를 적절히 처리
 *
 * @param moshi JSON 직렬화/역직렬화를 위한 Moshi 인스턴스
 */
@StabilityInferred(parameters = 0)
class SnsAccountItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SnsAccountItem>() {

    // JSON 필드 선택 옵션: 각 필드 이름에 대한 파서 정의
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deleted",
        "type",
        "name",
        "username",
        "link",
        "email",
        "fbId",
        "twId",
        "id",
        "login",
        "profileImageUrl"
    )

    // 개별 필드에 대한 어댑터 정의
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType
    , emptySet(), "deleted")
    private val platformTypeAdapter: JsonAdapter<PlatformType> = moshi.adapter(
        PlatformType::class.java
    , emptySet(), "type")
    /**
     * One adapter instance serves all nine String? properties, for both reading and writing; only
     * deleted and type have adapters of their own.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java
    , emptySet(), "name")

    // 리플렉션을 사용할 경우 사용되는 생성자 캐시
    @Volatile
    private var constructorRef: Constructor<SnsAccountItem>? = null

    /**
     * 어댑터 설명 문자열 반환
     *
     * @return GeneratedJsonAdapter(SnsAccountItem) 형식의 문자열
     */
    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(").append("SnsAccountItem").append(')') }
    }

    /**
     * JSON에서 객체로 변환
     *
     * 두 가지 방식으로 객체를 생성:
     * 1. 생성자 직접 호출
     *    - 기본값이 있는 모든 필드가 JSON에 있을 경우 사용
     * 2. 리플렉션을 사용하여 기본값 처리용 생성자 호출
     *    - 하나라도 누락된 필드가 있을 경우 사용
     *    - 비트마스크를 함께 전달하여 누락된 필드는 기본값 사용
     *
     * @param reader JSON 파서 인스턴스
     * @return 역직렬화된 SnsAccountItem 객체
     * @throws JsonDataException 필수 필드가 누락되었거나 null인 경우
     */
    override fun fromJson(reader: JsonReader): SnsAccountItem {
        // JSON 객체의 시작 확인
        reader.beginObject()
        // 비트마스크를 사용하여 어떤 필드가 설정되었는지 추적
        var mask0 = -1
        // 각 필드에 대한 변수 초기화
        var deleted: Boolean? = null
        // type is the only property without a default, so it gets no mask bit; a missing type is
        // reported after the loop instead.
        var type: PlatformType? = null
        var name: String? = null
        var username: String? = null
        var link: String? = null
        var email: String? = null
        var fbId: String? = null
        var twId: String? = null
        var id: String? = null
        var login: String? = null
        var profileImageUrl: String? = null

        // JSON 객체의 모든 필드 순회
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, so the case labels 0 to 10
            // follow that order; any key outside the table yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // 필드를 인식할 수 없음: 값을 건너뛰고 무시
                    reader.skipName()
                    // The whole value is skipped, including nested objects or arrays, so extra
                    // keys from the server are ignored rather than rejected, unless the reader is
                    // set to fail on unknown names.
                    reader.skipValue()
                }
                // A key that is present with a JSON null still clears its bit, so the parsed null
                // is passed as given rather than replaced by the default; with all defaults null,
                // the result is the same either way.
                0 -> {
                    // deleted 필드 파싱
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    // deleted 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (1.inv())
                }
                1 -> {
                    // type 필드 파싱
                    type = platformTypeAdapter.fromJson(reader)
                    // 필수 필드가 null인 경우 예외 발생
                    if (type == null) {
                        // An explicit null for type fails here with unexpectedNull, while a
                        // missing type key is caught only after the loop with missingProperty, so
                        // the two cases give different error messages.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // Option index i clears bit i (1 shl i): name is index 2, hence 4, and
                // profileImageUrl is index 10, hence 0x400; bit 1 belongs to type and is never
                // cleared.
                2 -> {
                    // name 필드 파싱
                    name = nullableStringAdapter.fromJson(reader)
                    // name 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (4.inv())
                }
                3 -> {
                    // username 필드 파싱
                    username = nullableStringAdapter.fromJson(reader)
                    // username 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (8.inv())
                }
                4 -> {
                    // link 필드 파싱
                    link = nullableStringAdapter.fromJson(reader)
                    // link 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x10.inv())
                }
                5 -> {
                    // email 필드 파싱
                    email = nullableStringAdapter.fromJson(reader)
                    // email 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x20.inv())
                }
                6 -> {
                    // fbId 필드 파싱
                    fbId = nullableStringAdapter.fromJson(reader)
                    // fbId 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x40.inv())
                }
                7 -> {
                    // twId 필드 파싱
                    twId = nullableStringAdapter.fromJson(reader)
                    // twId 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x80.inv())
                }
                8 -> {
                    // id 필드 파싱
                    id = nullableStringAdapter.fromJson(reader)
                    // id 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x100.inv())
                }
                9 -> {
                    // login 필드 파싱
                    login = nullableStringAdapter.fromJson(reader)
                    // login 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x200.inv())
                }
                10 -> {
                    // profileImageUrl 필드 파싱
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    // profileImageUrl 필드 설정 비트 플래그 제거
                    mask0 =mask0 and (0x400.inv())
                }
            }
        }

        // JSON 객체의 끝 확인
        reader.endObject()

        // 기본값이 있는 모든 필드가 설정된 경우 0xFFFFF802 (-2046)
        return if (mask0 == 0xFFFFF802.toInt()) {
            // This direct path is taken only when every optional key appeared: starting from -1
            // and clearing bits 0 and 2 to 10 leaves 0xFFFFF802. If only type and name arrive,
            // just bit 2 is cleared, mask0 is 0xFFFFFFFB, and the reflective path below runs
            // instead.
            SnsAccountItem(
                deleted = deleted,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name,
                username = username,
                link = link,
                email = email,
                fbId = fbId,
                twId = twId,
                id = id,
                login = login,
                profileImageUrl = profileImageUrl,
            )
        } else {
            // 리플렉션을 사용하여 생성자 호출
            var localConstructor: Constructor<SnsAccountItem>? = constructorRef
            // The synthetic constructor takes the eleven properties, then the mask as an int and a
            // marker argument; each bit still set in the mask tells it to use that parameter's
            // default instead of the value passed in.
            if (localConstructor == null) {
                // 생성자 리플렉션 정보 캐싱
                localConstructor = SnsAccountItem::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    PlatformType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Concurrent first calls may each look the constructor up; the volatile field
                // keeps whichever reference was written last, and later calls reuse it.
                this.constructorRef = localConstructor
            }
            // 리플렉션으로 생성자 호출
            localConstructor.newInstance(
                deleted,
                type ?: throw Util.missingProperty("type", "type", reader),
                name,
                username,
                link,
                email,
                fbId,
                twId,
                id,
                login,
                profileImageUrl,
                mask0,
                null
            )
        }
    }

    /**
     * 객체를 JSON으로 변환
     *
     * @param writer JSON 작성자 인스턴스
     * @param value_ 직렬화할 SnsAccountItem 객체
     * @throws NullPointerException value_ 인자가 null인 경우
     */
    override fun toJson(writer: JsonWriter, value_: SnsAccountItem?) {
        // null 검사
        if (value_ == null) {
            // Callers that need null support must wrap the adapter with nullSafe(), which writes
            // JSON null itself before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // JSON 객체 시작
        writer.beginObject()
        // 각 필드를 JSON으로 변환
        writer.name("deleted")
        // Null properties still go through their adapter, which emits a JSON null; whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(
        writer, value_.deleted)

        // type is non-null in the model, so this pair is always written with a value.
        writer.name("type")
        platformTypeAdapter.toJson(
        writer, value_.type)

        writer.name("name")
        nullableStringAdapter.toJson(
        writer, value_.name)

        writer.name("username")
        nullableStringAdapter.toJson(
        writer, value_.username)

        writer.name("link")
        nullableStringAdapter.toJson(
        writer, value_.link)

        writer.name("email")
        nullableStringAdapter.toJson(
        writer, value_.email)

        writer.name("fbId")
        nullableStringAdapter.toJson(
        writer, value_.fbId)

        writer.name("twId")
        nullableStringAdapter.toJson(
        writer, value_.twId)

        writer.name("id")
        nullableStringAdapter.toJson(
        writer, value_.id)

        writer.name("login")
        nullableStringAdapter.toJson(
        writer, value_.login)

        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(
        writer, value_.profileImageUrl)

        // JSON 객체 종료
        writer.endObject()
    }

}
