/*
 * Single-method callback that receives a UserId.
 */
package userid;

import com.vk.dto.common.id.UserId;

public interface UserIdCallback {
    void accept(UserId userId);
}
